# Stand-in for the shop's API server: the app's HTTP proxy on 127.0.0.1:8089 until stdin closes.
import json, sys, threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qsl

AREAS = {'0': [('1', '北京')], '1': [('11', '东城区'), ('12', '西城区')]}
bound = set()


class Shop(BaseHTTPRequestHandler):
	def send(self, body):
		self.send_response(200)
		self.end_headers()
		self.wfile.write(body)

	def do_GET(self):
		self.send(open(sys.path[0] + '/start.png', 'rb').read())

	def do_POST(self):
		ctrl = self.path.split('ctrl=')[1]
		p = dict(parse_qsl(self.rfile.read(int(self.headers.get('Content-Length', 0))).decode(), True))
		answer = {'success': 1}
		if ctrl == 'getstartpic':
			answer['data'] = [{'img': 'http://www.shop.example/start.png'}]
		elif ctrl == 'getDistrict':
			answer['data'] = [{'id': i, 'name': n} for i, n in AREAS.get(p['id'], [])]
		elif not p['token']:
			answer = {'success': 0, 'msg': '请先登录'}
		elif p['order_id'] in bound:
			answer = {'success': 0, 'msg': '订单已绑定'}
		else:
			bound.add(p['order_id'])
			answer['msg'] = '绑定成功'
		self.send(json.dumps(answer).encode())


threading.Thread(target=ThreadingHTTPServer(('127.0.0.1', 8089), Shop).serve_forever, daemon=True).start()
print('ready', flush=True)
sys.stdin.read()
